package lib

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._

/** Velocities in the unit square, each the displacement for one round, at most speed long. */
trait Movement2DSupport { self: AggregateProgram with StandardSensors =>
  val speed = 0.01

  def limit(x: Double, y: Double): (Double, Double) = {
    val n = math.hypot(x, y)
    if (n > speed) (x * speed / n, y * speed / n) else (x, y)
  }

  def goToPoint(x: Double, y: Double): (Double, Double) = limit(x - currentPosition().x, y - currentPosition().y)

  /** Toward p, pushed away from the neighbours nearer than d. */
  def goToPointWithSeparation(p: (Double, Double), d: Double): (Double, Double) = {
    val push = foldhood((0.0, 0.0))((a, b) => (a._1 + b._1, a._2 + b._2)) {
      val v = nbrVector()
      val r = math.hypot(v.x, v.y)
      if (r > 0 && r < d) (v.x * (r - d) / r, v.y * (r - d) / r) else (0.0, 0.0)
    }
    val g = goToPoint(p._1, p._2)
    limit(g._1 + push._1, g._2 + push._2)
  }

  /** vec's heading turned a little at random; a random heading while vec is zero. */
  def movement(vec: (Double, Double)): (Double, Double) = {
    val a = if (vec == (0.0, 0.0)) nextRandom() * 2 * math.Pi else math.atan2(vec._2, vec._1) + nextRandom() - 0.5
    (speed * math.cos(a), speed * math.sin(a))
  }

  /** True once length rounds have run. */
  def timer(length: Int): Boolean = rep(length)(t => math.max(t - 1, 0)) == 0
}
